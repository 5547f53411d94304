package com.atlassian.mobilekit.androidextensions

import android.content.ClipData

/*
* Adds a getter to get back a Item in a ClipData
* */
operator fun ClipData.get(index: Int): ClipData.Item = getItemAt(index)

/**
 * Linear scan over all items. An empty clip returns false.
 */
fun ClipData.contains(item: ClipData.Item): Boolean =
        (0 until itemCount).any { index ->
            getItemAt(index) == item
        }

fun ClipData.forEach(action: (ClipData.Item) -> Unit): Unit {
    for (index in 0 until itemCount) {
        action(getItemAt(index))
    }
}

fun ClipData.forEachIndexed(action: (index: Int, ClipData.Item) -> Unit): Unit {
    for (index in 0 until itemCount) {
        action(index, getItemAt(index))
    }
}

/*
* Adds an iterator to be able to do for (item in clipData) {...}
* */
operator fun ClipData.iterator(): Iterator<ClipData.Item> {
    // hasNext reads itemCount on every call rather than taking a snapshot.
    return object : Iterator<ClipData.Item> {
        private var index = 0

        override fun hasNext(): Boolean {
            return index < itemCount
        }

        override fun next(): ClipData.Item {
            // A null item is reported as IndexOutOfBoundsException.
            return getItemAt(index++) ?: throw IndexOutOfBoundsException()
        }
    }
}

/*
* Adds a map extension function just like what collections have for getting a list of transformed data.
* */
inline fun <T : Any> ClipData.map(transform: (ClipData.Item) -> T): List<T> {
    // Presized to itemCount, so the list never grows while filling.
    val list = ArrayList<T>(itemCount)
    for (index in 0 until itemCount) {
        list.add(transform(getItemAt(index)))
    }
    return list
}

/**
 * Unlike the collection mapIndexed, the index is the second lambda parameter.
 */
inline fun <T : Any> ClipData.mapIndexed(transform: (ClipData.Item, index: Int) -> T): List<T> {
    val list = ArrayList<T>(itemCount)
    for (index in 0 until itemCount) {
        list.add(transform(getItemAt(index), index))
    }
    return list
}
