/*
 * Date helpers for formatting, shifting by a calendar field and computing age in whole years; the
 * shifts return a new Date and leave the receiver unchanged.
 */
package com.alvavio.dew.common.extensions

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun Date.toFormatStr(pattern: String): String? {
    return SimpleDateFormat(pattern,Locale.getDefault()).format(this)
}

fun Date.addDays(days:Int):Date{
 return   add(Calendar.DAY_OF_YEAR,days)
}

fun Date.add(filed:Int,value:Int):Date{
   val cal=Calendar.getInstance()
    cal.time=this
    // The default Calendar is lenient, so overflow rolls over: day-of-year 365 plus 3 in a
    // non-leap year becomes day 3 of the next year.
    cal.set(filed,cal.get(filed)+value)
    return cal.time
}

fun Date.addYear(years: Int): Date {
    return add(Calendar.YEAR,years)
}

fun Date.getAge():Int{
    val cal=Calendar.getInstance()
    if(cal.time.before(this)){
        return 0
    }
    val nowYear=cal.get(Calendar.YEAR)
    val nowMonth=cal.get(Calendar.MONTH)+1
    val nowDay=cal.get(Calendar.DATE)
    cal.time=this
    val year=cal.get(Calendar.YEAR)
    val month=cal.get(Calendar.MONTH)+1
    val day=cal.get(Calendar.DATE)
    var age=nowYear-year
    // Age drops by one until this year's birthday: for someone born 15 June 2000, 10 June 2024
    // gives 23 and 15 June 2024 gives 24.
    if(nowMonth <=month){
        if(nowMonth == month){
            if(nowDay<day){
                age -= 1
            }
        }else{
            age -= 1
        }
    }
    return age
}
