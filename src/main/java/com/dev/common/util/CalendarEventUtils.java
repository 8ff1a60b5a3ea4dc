/*
 * Adds a calendar event with a 10-minute alert reminder through the system calendar content
 * provider. The event goes into the first calendar the provider returns. The method returns false
 * for a null context or empty title, when no calendar exists, when access throws
 * SecurityException, or when either insert fails.
 */
package com.dev.common.util;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.text.TextUtils;

import java.util.TimeZone;

public class CalendarEventUtils {


    /**
     * 添加日历提醒标志
     */
    public static String CALENDAR_EVENT_URL = "content://com.android.calendar/events";
    public static String CALENDAR_REMINDER_URL = "content://com.android.calendar/reminders";
    /**
     * Queried only to find the id of a calendar to write into.
     */
    public static String CALENDAR_URL = "content://com.android.calendar/calendars";

    /**
     * @Description 添加日历提醒
     */
    public static boolean insertCalendarEvent(Context context, String title, String description, long startMillis, long endMillis) {
        // Only the title is required; description may be passed through as given.
        if (context == null || TextUtils.isEmpty(title)) {
            return false;
        }

        int calanderId;
        try {
            // Querying the calendar provider without calendar permission throws SecurityException,
            // which is reported as false.
            calanderId = checkCalendarAccount(context);
        } catch (SecurityException e) {
            e.printStackTrace();
            return false;
        }
        //无账户 没有权限
        if (calanderId < 0) {
            // -1 comes from checkCalendarAccount when the query returns no cursor or no rows.
            return false;
        }

        try {
            //创建日历事件
            ContentValues mContentValues = new ContentValues();
            // Start and end are epoch milliseconds, stored with the device's default time zone id.
            mContentValues.put(CalendarContract.Events.DTSTART, startMillis);
            mContentValues.put(CalendarContract.Events.DTEND, endMillis);
            mContentValues.put(CalendarContract.Events.TITLE, title);
            mContentValues.put(CalendarContract.Events.DESCRIPTION, description);
            mContentValues.put(CalendarContract.Events.CALENDAR_ID, calanderId);  //插入到某个日历账户
            mContentValues.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());

            ContentResolver mContentResolver = context.getContentResolver();
            Uri mInsert = mContentResolver.insert(Uri.parse(CALENDAR_EVENT_URL), mContentValues);
            // A failed insert makes this step or the id check fail; either way the method returns
            // false.
            long eventId = ContentUris.parseId(mInsert);
            if (eventId == 0) {
                return false;
            }

            //添加日历事件提醒
            //赋Id值
            ContentValues values = new ContentValues();
            values.put(CalendarContract.Reminders.EVENT_ID, eventId);
            //设置提前10分钟提醒
            values.put(CalendarContract.Reminders.MINUTES, 10);
            values.put(CalendarContract.Reminders.METHOD, CalendarContract.Reminders.METHOD_ALERT);
            Uri reminderUri = context.getContentResolver().insert(Uri.parse(CALENDAR_REMINDER_URL), values);
            // If the reminder insert fails, the method returns false, but the event inserted above
            // is left in the calendar.
            if (reminderUri == null || ContentUris.parseId(reminderUri) == 0) {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

        return true;
    }

    @SuppressLint("Range")
    private static int checkCalendarAccount(Context context) {
        // Requests all columns with no filter, so the row count is the number of calendars visible
        // to the app.
        Cursor cursor = context.getContentResolver().query(Uri.parse(CALENDAR_URL), null, null, null, null);
        try {
            if (null == cursor) { //无账户
                return -1;
            }
            int count = cursor.getCount();
            if (count > 0) { //存在账户，取第一个
                cursor.moveToFirst();
                // With several calendars, the provider's row order decides which one is used.
                return cursor.getInt(cursor.getColumnIndex(CalendarContract.Calendars._ID));
            } else {
                return -1;
            }
        } finally {
            // The cursor is closed on every path, including the early -1 returns.
            if (null != cursor) {
                cursor.close();
            }
        }
    }
}
