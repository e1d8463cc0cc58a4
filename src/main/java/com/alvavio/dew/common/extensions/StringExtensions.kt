package com.alvavio.dew.common.extensions

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

@Throws(ParseException::class)
fun String.strToDate(pattern: String): Date {
    // Uses the default locale; text the pattern cannot parse throws ParseException.
    val df = SimpleDateFormat(pattern)
    // String转Date
    return df.parse(this)
}


// Returns true when the string holds a value (neither "" nor "null")
fun String.isEmpty():Boolean{
    if (this!="" && this!="null"){
        return true
    }
    return false
}
