/*
 * Converts epoch seconds to ZonedDateTime values and renders them as short labels relative to now.
 * The relative formatters share one cascade: the same calendar day shows only a time, and anything
 * under one whole week away shows weekday and time. Anything else in the current year shows day
 * and month, and older values show the full date. The context-taking builders follow the device
 * locale and its 12/24-hour setting. The plain properties use the default locale and a 24-hour
 * clock, and each read builds a new formatter.
 */
package ae.d4y.d4youapp.util.extensions

import ae.d4y.d4youapp.R
import android.content.Context
import android.os.Build
import android.text.format.DateFormat
import java.util.Locale
import org.threeten.bp.DateTimeException
import org.threeten.bp.Instant
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.ChronoUnit

val serverZoneId = ZoneId.of("Europe/Moscow")

/**
 * From Android N, locales are held in a list, and the first entry is the user's top preference.
 */
@Suppress("DEPRECATION")
private fun getCurrentLocale(context: Context): Locale =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) context.resources.configuration.locales[0]
    else context.resources.configuration.locale

/**
 * "hh" gives the 1–12 hour and is chosen when the device uses 12-hour time.
 */
fun weekDayAndTimeFormatter(context: Context): DateTimeFormatter = DateTimeFormatter
    .ofPattern("EEEE ${if (DateFormat.is24HourFormat(context)) "HH" else "hh"}:mm", getCurrentLocale(context))

fun weekDayAndTimeWithSecondsFormatter(context: Context): DateTimeFormatter = DateTimeFormatter
    .ofPattern(
        "EEEE ${if (DateFormat.is24HourFormat(context)) "HH" else "hh"}:mm::ss",
        getCurrentLocale(context)
    )

fun timeFormatter(context: Context): DateTimeFormatter = DateTimeFormatter
    .ofPattern("${if (DateFormat.is24HourFormat(context)) "HH" else "hh"}:mm", getCurrentLocale(context))

val weekDayAndTimeFormatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("EEEE HH:mm")
/**
 * "HH" is the 0–23 hour of the day.
 */
val timeFormatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("HH:mm")
val weekDayAndTimeWithSecondsFormatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("EEEE HH:mm::ss")
val timeWithSecondsFormatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("HH:mm::ss")
val dayMonthFormatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("d MMMM")
val dateFormatter: DateTimeFormatter get() = DateTimeFormatter.ofPattern("d MMMM yyyy")
val dateFormatterFull: DateTimeFormatter get() = DateTimeFormatter.ofPattern("d MMMM yyyy")

/**
 * Keeps the instant but reads its fields in the device's zone, so the shown time depends on the
 * phone's zone setting.
 */
fun Long.epochSecondToZonedTime(): ZonedDateTime {
    return Instant.ofEpochSecond(this)
        .atZone(ZoneId.systemDefault())
}

/**
 * Fields are read in UTC here: epoch second 0 reads 00:00, whereas epochSecondToZonedTime gives
 * 04:00 in a +04:00 system zone.
 */
fun Long.epochSecondToTime(): ZonedDateTime {
    return Instant.ofEpochSecond(this)
        .atZone(ZoneOffset.UTC)
}

/**
 * The today test must come first, because a time from earlier today is also zero weeks away and
 * would otherwise get a weekday. Day fields are compared as they stand, so a value in another zone
 * is judged by its own calendar.
 */
fun ZonedDateTime.formatted(): String {
    val currentTime = ZonedDateTime.now()
    return when {
        dayOfMonth == currentTime.dayOfMonth &&
                monthValue == currentTime.monthValue &&
                year == currentTime.year -> {
            this.format(timeFormatter)
        }
        // WEEKS.between counts whole weeks, truncating toward zero. A time 6 days 23 hours ago
        // gives 0 and shows as weekday and time, while exactly 7 days gives 1. A future time under
        // a week away also gives 0.
        ChronoUnit.WEEKS.between(this, currentTime) == 0L -> {
            format(weekDayAndTimeFormatter)
        }
        // Reached only for times at least a week away within the current year; it shows the day of
        // the month and the month name.
        year == currentTime.year -> {
            format(dayMonthFormatter)
        }
        else -> {
            format(dateFormatter)
        }
    }
}

/**
 * Uses the same cascade as formatted(), but times follow the device's locale and clock setting.
 * With withToday, today's time is prefixed by the localized "today" string and a space.
 */
fun ZonedDateTime.formatted(context: Context, withToday: Boolean = true): String {
    val currentTime = ZonedDateTime.now()
    return when {
        dayOfMonth == currentTime.dayOfMonth &&
                monthValue == currentTime.monthValue &&
                year == currentTime.year -> {
            if (withToday) {
                context.getString(R.string.today) + " ${format(timeFormatter(context))}"
            } else {
                format(timeFormatter(context))
            }
        }
        ChronoUnit.WEEKS.between(this, currentTime) == 0L -> {
            format(weekDayAndTimeFormatter(context))
        }
        year == currentTime.year -> {
            format(dayMonthFormatter)
        }
        else -> {
            format(dateFormatter)
        }
    }
}

fun ZonedDateTime.eventFormatted(context: Context): String {
    val currentTime = ZonedDateTime.now()
    return when {
        dayOfMonth == currentTime.dayOfMonth &&
                monthValue == currentTime.monthValue &&
                year == currentTime.year -> {
            // For today, only the label is shown, with no time.
            context.getString(R.string.today)
        }
        ChronoUnit.WEEKS.between(this, currentTime) == 0L -> {
            format(weekDayAndTimeFormatter)
        }
        year == currentTime.year -> {
            format(dayMonthFormatter)
        }
        else -> {
            format(dateFormatter)
        }
    }
}

/**
 * Returns null instead of throwing when formatting raises a DateTimeException.
 */
fun ZonedDateTime.time(): String? = try {
    format(timeFormatter)
} catch (e: DateTimeException) {
    null
}

/**
 * Joins the "d MMMM yyyy" date, a space, the year_for_date string and a 24-hour "HH:mm" time.
 */
fun ZonedDateTime.formattedFull(context: Context): String {
    // No space is added between the year_for_date string and the time: the string ends with its own.
    return format(dateFormatterFull) + " ${context.getString(R.string.year_for_date)}" + format(
        timeFormatter
    )
}

/**
 * Uses the same cascade as formatted(), adding seconds to the two time-showing branches.
 */
fun ZonedDateTime.formattedWithSeconds(): String {
    val currentTime = ZonedDateTime.now()
    return when {
        dayOfMonth == currentTime.dayOfMonth &&
                monthValue == currentTime.monthValue &&
                year == currentTime.year -> {
            format(timeWithSecondsFormatter)
        }
        ChronoUnit.WEEKS.between(this, currentTime) == 0L -> {
            format(weekDayAndTimeWithSecondsFormatter)
        }
        year == currentTime.year -> {
            format(dayMonthFormatter)
        }
        else -> {
            format(dateFormatter)
        }
    }
}
