/*
 * Gson adapter that turns a JSON value into a Date, accepting either epoch milliseconds or a
 * formatted date string whose pattern is chosen by its trimmed length.
 */
package com.alvavio.base.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.alvavio.base.utils.LogUtil
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * DateJsonDeserializer.
 *
 * Gson会自动帮我们请求的json数据封装为对象
 * 但是有的时候默认的解析方式并不能帮助我们完全解析，这时候就需要我们自定义解析
 */
class DateJsonDeserializer : JsonDeserializer<Date> {

    val TAG = "DateJsonDeserializer"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Date? {
        var result: Date? = null
        json?.let { jsonings ->
            try {
                // A number, or a string of digits, is read as milliseconds since the epoch; other
                // strings make asLong throw NumberFormatException and fall through to pattern
                // parsing.
                return Date(jsonings.asLong)
            } catch (e: NumberFormatException) {
                try {
                    val time = jsonings.asString.trim()
                    // Date日期固定格式
                    val sd: SimpleDateFormat =
                            when (time.length) {
                                // Length 10 means date only, length 16 adds hours and minutes, and
                                // any other length, for example 19, also expects seconds.
                                10 -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                16 -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                                else -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            }
                    result = sd.parse(jsonings.asString)
                } catch (e: ParseException) {
                    LogUtil.e(TAG, "【解析错误】：${jsonings.asString} 转化成Date类型出错")
                }
            }
        }

        // Null input or a string that fails to parse yields null.
        return result
    }
}
