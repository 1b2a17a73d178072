/*
 * Pairs a dialling code number with a predicate that accepts or rejects phone-number text.
 */
package com.veltara.authentication.registration.phonenumber

class CountryCode(val number: Int, val validator: (String) -> Boolean)
