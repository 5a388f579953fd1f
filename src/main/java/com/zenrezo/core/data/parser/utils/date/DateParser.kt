/*
 * Contract turning text into a Date, each implementation choosing its accepted format.
 */
package com.zenrezo.core.data.parser.utils.date

import java.util.Date

interface DateParser {
    fun parse(text: String): Date
}
