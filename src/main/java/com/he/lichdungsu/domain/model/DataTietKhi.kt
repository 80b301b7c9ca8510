/*
 * Read-only bundle of an integer image list, date texts, progress and offset.
 */
package com.he.lichdungsu.domain.model

class DataTietKhi(
    val listImage: List<Int>,
    val listDate: List<String>,
    val progress: Int,
    val offset: Int
)
