package com.calvotro.compose_utils_kt

import kotlin.random.Random

/**
 * Utilidades para la generación de números aleatorios
 */

object RandomNumberUtils {
    /**
     * Devuelve un número aleatorio entre el 1 y el número introducido cerrado ([1 - maxValue])
     *
     * @param maxValue Número máximo para crear el rango
     */
    fun randomIncluded(maxValue: Int) = Random.nextInt(maxValue) + 1

    /**
     * Devuelve un número aleatorio entre el número introducido y el otro número introducido
     * cerrado ([minValue, maxValue])
     *
     * @param minValue Número mínimo para crear el rango
     * @param maxValue Número máximo para crear el rango
     */
    fun randomIncludedBetween(minValue: Int, maxValue: Int) =
        Random.nextInt(maxValue + 1 - minValue) + minValue

    /**
     * Devuelve un número decimal aleatorio entre el número introducido y el otro número introducido
     * ([minValue, maxValue))
     *
     * @param minValue Número mínimo para crear el rango
     * @param maxValue Número máximo para crear el rango
     */
    fun randomIncludedBetweenDecimals(minValue: Double, maxValue: Double) =
        minValue + (maxValue - minValue) * Random.nextDouble()
}
