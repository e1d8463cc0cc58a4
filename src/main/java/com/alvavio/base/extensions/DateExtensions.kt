/*
 * Computes whole years of age from a birthday Date, measured against the current Calendar time,
 * and renders that age as text.
 */
package com.alvavio.base.extensions

import java.util.Calendar
import java.util.Date

fun Date?.getAgeByBirthday(): Int {
    val cal = Calendar.getInstance()

    if (this?.after(cal.time) == true) {
        return 0
    }

    val yearNow = cal.get(Calendar.YEAR)
    val monthNow = cal.get(Calendar.MONTH) + 1
    val dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH)

    cal.time = this
    val yearBirth = cal.get(Calendar.YEAR)
    val monthBirth = cal.get(Calendar.MONTH) + 1
    val dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH)

    // The year difference is reduced by one when this year's birthday is still ahead: with years
    // 24 apart, today month 6 day 10 and birth month 6 day 15, the result is 23.
    var age = yearNow - yearBirth

    if (monthNow <= monthBirth) {
        if (monthNow == monthBirth) {
            // monthNow is equal to monthBirth
            if (dayOfMonthNow < dayOfMonthBirth) age--
        } else {
            // monthNow < monthBirth
            age--
        }
    }
    return age
}

fun Date?.getStrAgeByBirthday(): String {
    val age = getAgeByBirthday()
    var strAge = if (age >= 0) {
        age.toString()
    } else {
        "0"
    }
    return strAge
}
