package com.atlassian.mobilekit.module.core

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Convenience property delegate for Fragment arguments.
 *
 * For example, if you want to store an object in a fragment's arguments and have it work the same way you access a
 * property do something like the following:
 *
 * `
 * class NineGagFragment() : Fragment() {
 *
 *    constructor(joke: Joke): this() {
 *        this.joke = joke
 *    }
 *
 *   internal var joke: Joke by FragmentDelegatedArguments()
 * }
 * `
 * It sets arguments based on the runtime type of the value passed in. Other functionality can be seen by looking at
 * [ReadWriteProperty.setValue].
 */
class FragmentDelegatedArguments<T : Any> : ReadWriteProperty<Fragment, T> {
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        // Existing arguments are kept, so other keys survive.
        if (thisRef.arguments == null) {
            // lazily create the bundle.
            thisRef.arguments = Bundle()
        }

        with(thisRef.requireArguments()) {
            // The property name is the key, so renaming the property orphans values saved under
            // the old name.
            val name = property.name

            // Branch order decides the stored type. String is also a CharSequence and a
            // Serializable, and Bundle is a Parcelable, so these match first. A value that is both
            // Parcelable and Serializable is stored as Parcelable. Unsupported types fail at
            // assignment, not at read.
            when (value) {
                is String -> putString(name, value)
                is Int -> putInt(name, value)
                is Short -> putShort(name, value)
                is Long -> putLong(name, value)
                is Byte -> putByte(name, value)
                is ByteArray -> putByteArray(name, value)
                is Char -> putChar(name, value)
                is CharArray -> putCharArray(name, value)
                is CharSequence -> putCharSequence(name, value)
                is Float -> putFloat(name, value)
                is Bundle -> putBundle(name, value)
                is Binder -> BundleCompat.putBinder(this, name, value)
                is Parcelable -> putParcelable(name, value)
                is Serializable -> putSerializable(name, value)
                else -> throw IllegalStateException("Type ${value.javaClass.canonicalName} of property $name is not supported")
            }
        }
    }

    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        // Reading a property that was never set finds no key and throws.
        return thisRef.arguments?.get(property.name) as? T
            ?: throw IllegalStateException("Property $property.name could not be read")
    }
}
