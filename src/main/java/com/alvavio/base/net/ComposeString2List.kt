/*
 * Turns each raw JSON string in an Rx stream into a ListBase by copying errorNum and msg, and
 * parses data.list into elements of the given class only when data is an object that has a list
 * key.
 */
package com.alvavio.base.net

import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.ObservableTransformer

class ComposeString2List<T>(private val clazz: Class<T>) : ObservableTransformer<String, ListBase<T>> {
    override fun apply(upstream: Observable<String>): ObservableSource<ListBase<T>> =
           upstream.map {
               val jsonObject=Gson().fromJson(it,JsonObject::class.java)

               val lists = ListBase<T>()
               lists.errorNum=jsonObject["errorNum"].asInt
               lists.msg=jsonObject["msg"].asString
               // If data is missing, null or not an object, jsonList is null and lists.data stays
               // null.
               val jsonList=jsonObject["data"]?.takeIf { it.isJsonObject }?.asJsonObject
               if (jsonList != null && jsonList.has("list")) {
                   /**
                    * 获取json中list对应的实体泛型类
                    * */
                   val type = TypeToken.getParameterized(List::class.java, clazz).type
                   Log.e("TAG","type:$type")
                   val list: List<T> = Gson().fromJson(jsonList.getAsJsonArray("list"), type)
                   val data=ListBase.Data<T>()
                   data.list=list
                   lists.data=data
               }
               return@map lists
           }

}
