/*
 * Adds a proposal event to the device calendar. It rejects a duplicate through
 * repo.hasCalendarEvent, finds the calendar from the signed-in user's email and inserts an Events
 * row through the content resolver. It then emits Unit once. Any failure is logged and rethrown,
 * so the collector gets the error and no Unit.
 */
package com.zenrezo.core.data.repositories

import android.content.ContentValues
import android.net.Uri
import android.provider.CalendarContract
import android.util.Log
import com.zenrezo.core.domain.parameters.event.EventParameters
import kotlinx.coroutines.flow.flow
import java.util.TimeZone

class AddEventToCalendarFlow(
    private val repo: ProposalRepositoryImpl
) {
    operator fun invoke(arg: EventParameters) = flow {
        // Get all the arguments into variables
        val name = arg.name
        val description = arg.description
        val centerName = arg.centerName

        val eventId = arg.eventId

        val centerId = arg.centerId

        try {
            // Throwing here sends a duplicate into the catch below, so it is logged and reaches
            // the collector like any other failure.
            if (repo.hasCalendarEvent(eventId, centerId, name)) {
                throw IllegalStateException("Event already exists")
            }

            val user = repo.userLocalDataSource.getMe()

            // A missing user or email makes the !! throw a NullPointerException before anything is
            // inserted.
            val calendarId = repo.getCalendarId(
                user?.email!!
            )

            val values = ContentValues().apply {
                val tz = TimeZone.getDefault()

                put(CalendarContract.Events.CALENDAR_ID, calendarId)
                put(CalendarContract.Events.TITLE, name)
                put(CalendarContract.Events.DESCRIPTION, description)
                put(CalendarContract.Events.EVENT_LOCATION, centerName);
                put(CalendarContract.Events.DTSTART, eventId);
                put(CalendarContract.Events.DTEND, centerId);
                put(CalendarContract.Events.EVENT_TIMEZONE, tz.id);
            }

            val uri: Uri? = repo.contentResolver.insert(CalendarContract.Events.CONTENT_URI, values)
            // get the event ID that is the last element in the Uri
            uri?.lastPathSegment
        } catch (ex: Exception) {
            Log.e("ProposalRepositoryImpl", "Error while adding event to the calendar: ", ex)
            // Rethrowing keeps the emit below from running.
            throw ex
        }

        emit(Unit)
    }
}
