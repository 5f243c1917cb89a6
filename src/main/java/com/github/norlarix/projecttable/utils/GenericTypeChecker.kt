/*
 * Keeps a Class captured from a reified type argument so objects can be tested against it at
 * runtime.
 */
package com.github.norlarix.projecttable.utils

class GenericTypeChecker<T>(private val klass: Class<T>) {
    companion object {
        inline operator fun <reified  T> invoke(): GenericTypeChecker<T> {
            return GenericTypeChecker(T::class.java)
        }
    }

    /**
     * Compares t's runtime class, so subclass instances pass; a generic T is checked only by its
     * erased class.
     */
    fun checkType(t: Any): Boolean {
        return klass.isAssignableFrom(t::class.java)
    }
}
