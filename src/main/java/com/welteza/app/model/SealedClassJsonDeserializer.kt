/*
 * Gson deserializer that picks a concrete subclass from a class-name field in the JSON object. It
 * reads the name, loads that class and checks it is a subtype of the requested type. It then hands
 * the same object back to Gson to be read as that concrete class.
 */
package com.welteza.app.model

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.reflect.TypeToken

import java.lang.reflect.Type

/**
 * Класс для десериализации json-классов запечатанных классов.
 *
 * В json-объекте должно быть поле "className", которое содержит имя реального класса
 */
class SealedClassJsonDeserializer<T>(
    private val classNameField: String = "className"
) : JsonDeserializer<T> {

    override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): T {
        val jsonObject = json?.asJsonObject ?: throw NullPointerException("jsonObject == null")
        if (context == null) throw NullPointerException("context == null")
        if (typeOfT == null) throw NullPointerException("typeOfT == null")
        val baseClass = TypeToken.get(typeOfT).rawType
        // A missing field or a non-primitive value fails here with a cast or null error, not a
        // JsonParseException.
        val typeName = (jsonObject.get(classNameField) as JsonPrimitive).asString

        val clazz = try {
            // The class is loaded without running its static initialisers. An unknown name becomes
            // a JsonParseException carrying the lookup message.
            Class.forName(typeName, false, SealedClassJsonDeserializer::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            throw JsonParseException(e.message)
        }

        // Rejects unrelated classes, so the result can be returned as T.
        if (!baseClass.isAssignableFrom(clazz)) {
            throw JsonParseException("$typeName is not a subtype of ${baseClass.name}")
        }

        return context.deserialize<T>(jsonObject, clazz)
    }

}
