/*
 * Defines the schema of the contact table: onCreate builds it with all current columns, and
 * onUpgrade migrates databases from older versions.
 */
package com.ixvatra.security.store;

import android.database.sqlite.SQLiteDatabase;

import com.daltevex.mosecurity.location.DbTable;

final class ContactTable extends DbTable
{

    ContactTable(String name)
    {
        super(name);
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion)
    {
        // Only version 1 needs a step, which adds the photo column that onCreate already includes.
        switch(oldVersion)
        {
        case 1:
            db.execSQL("alter table contact add photo blob");
            break;
        }
    }

    @Override
    public final void onCreate(SQLiteDatabase db)
    {
        // "if not exists" makes a repeated create call harmless.
        db.execSQL("create table if not exists contact (id INTEGER primary key autoincrement,name text,phone_number text,list_type INTEGER,create_date INTEGER,activity_date INTEGER,photo BLOB)");
    }
}
