/*
 * Gson adapter for long fields that accepts either a number or a formatted date string, and
 * returns that date's epoch milliseconds for the string case.
 */
package com.alvavio.base.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.alvavio.base.utils.LogUtil
import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

class LongJsonDeserializer : JsonDeserializer<Long> {

    val TAG = "LongJsonDeserializer"

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): Long? {
        var result: Long? = null
        json?.let { jsonings ->
            try {
                // Numbers pass through unchanged; non-numeric strings throw NumberFormatException
                // and are tried as dates.
                return jsonings.asLong
            } catch (e: NumberFormatException) {
                try {
                    val time = jsonings.asString.trim()
                    // Date日期固定格式
                    val sd: SimpleDateFormat =
                            when (time.length) {
                                // Same length rule as DateJsonDeserializer: 10 characters for date
                                // only, 16 with minutes, any other length with seconds.
                                10 -> SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                                16 -> SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
                                else -> SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                            }
                    val temp = sd.parse(jsonings.asString)
                    // Parsing uses the default locale and time zone, so the same string can give
                    // different milliseconds on devices set to different zones.
                    result = temp.time
                } catch (e: ParseException) {
                    LogUtil.e(TAG, "【解析错误】：${jsonings.asString} 转化成Date类型出错")
                }
            }
        }

        return result
    }
}
