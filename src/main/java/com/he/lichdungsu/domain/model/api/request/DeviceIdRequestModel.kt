/*
 * Request holding a device id. createParam builds one with the field set.
 */
package com.he.lichdungsu.domain.model.api.request

class DeviceIdRequestModel {
    var device_id: String? = null
    companion object{
        fun createParam(deviceId:String) = DeviceIdRequestModel().apply {
            this.device_id = deviceId
        }
    }
}
