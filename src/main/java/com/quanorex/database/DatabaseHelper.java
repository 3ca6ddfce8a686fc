package com.quanorex.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens an app database that ships as an SQL script in the assets, named after the database with
 * ".sql". The database is made from the script when it is missing or older than the version asked
 * for; any failure to read or run it surfaces as an exception from the constructor.
 */
public class DatabaseHelper {
    private final SQLiteDatabase database;

    public DatabaseHelper(Context context, String name, int version) throws IOException {
        File file = context.getDatabasePath(name);
        SQLiteDatabase db = file.exists() ? SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READWRITE) : null;

        if (db == null || db.getVersion() < version) {
            if (db != null) {
                db.close();
                context.deleteDatabase(name);
            }

            String script = readAsset(context, name + ".sql");
            db = context.openOrCreateDatabase(name, Context.MODE_PRIVATE, null);
            db.beginTransaction();
            try {
                // Statements end with a semicolon at the end of a line.
                for (String statement : script.split(";\\s*\n")) {
                    if (statement.trim().length() != 0) db.execSQL(statement);
                }
                db.setVersion(version);
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        database = db;
    }

    private static String readAsset(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    public SQLiteDatabase getReadDatabase() {
        return database;
    }

    public SQLiteDatabase getWriteDatabase() {
        return database;
    }
}
