/*
 * Event payload pairing a nullable calendar with its nullable, mutable source TypeClass.
 */
package com.he.lichdungsu.domain.model.eventbus

import com.he.lichdungsu.domain.enums.TypeClass

import java.util.Calendar

class ChangeDateEvent(var typeClassFrom: TypeClass?,
                      var calendar: Calendar?)
