/*
 * Stand-in for the phone's own contacts, call log and messages, which the app reads but which
 * belong to the device. One provider class serves the three authorities (com.android.contacts,
 * call_log, sms); the host registers it for each. Rows live in an in-memory SQLite database and
 * every query runs the caller's own selection, arguments and order on them. load() seeds it from a
 * sample file: lines of "contact|name|number", "call|number|date|type" or "sms|number|date|type".
 */
package device;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.CallLog;
import android.provider.ContactsContract;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;

public class PhoneProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY, display_name TEXT)");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, contact_id INTEGER, data1 TEXT)");
        db.execSQL("CREATE VIEW contacts_view AS SELECT _id, display_name,"
                + " CAST(EXISTS (SELECT 1 FROM data WHERE contact_id = contacts._id) AS INTEGER) AS has_phone_number FROM contacts");
        db.execSQL("CREATE VIEW phones AS SELECT data._id AS _id, contact_id, data1, display_name"
                + " FROM data JOIN contacts ON contacts._id = data.contact_id");
        db.execSQL("CREATE TABLE calls (_id INTEGER PRIMARY KEY, number TEXT, date INTEGER, type INTEGER)");
        db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, address TEXT, date INTEGER, type INTEGER)");
        return true;
    }

    /** The table behind a URI: reads go to the views, writes to the tables under them. */
    private String table(Uri uri, boolean write) {
        String path = uri.getPath();
        if (ContactsContract.AUTHORITY.equals(uri.getAuthority())) {
            if ("/contacts".equals(path)) return write ? "contacts" : "contacts_view";
            if ("/data/phones".equals(path) || "/data".equals(path)) return write ? "data" : "phones";
        } else if (CallLog.AUTHORITY.equals(uri.getAuthority())) {
            if ("/calls".equals(path)) return "calls";
        } else if ("sms".equals(uri.getAuthority())) {
            return "sms";
        }
        throw new IllegalArgumentException("Unknown URI: " + uri);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri, false), projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return Uri.withAppendedPath(uri, String.valueOf(db.insert(table(uri, true), null, values)));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri, true), selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri, true), values, selection, selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /** Inserts every line of a sample file through the resolver, as the phone's own apps would. */
    public static void load(ContentResolver resolver, Reader sample) throws IOException {
        BufferedReader reader = new BufferedReader(sample);
        for (String line; (line = reader.readLine()) != null; ) {
            String[] f = line.split("\\|");
            ContentValues values = new ContentValues();
            if ("contact".equals(f[0])) {
                Cursor existing = resolver.query(ContactsContract.Contacts.CONTENT_URI, new String[] {"_id"},
                        "display_name = ?", new String[] {f[1]}, null);
                long id;
                if (existing.moveToFirst()) {
                    id = existing.getLong(0);
                } else {
                    values.put("display_name", f[1]);
                    id = Long.parseLong(resolver.insert(ContactsContract.Contacts.CONTENT_URI, values).getLastPathSegment());
                }
                existing.close();
                values.clear();
                values.put("contact_id", id);
                values.put("data1", f[2]);
                resolver.insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, values);
            } else if ("call".equals(f[0]) || "sms".equals(f[0])) {
                values.put("call".equals(f[0]) ? "number" : "address", f[1]);
                values.put("date", Long.parseLong(f[2]));
                values.put("type", Integer.parseInt(f[3]));
                resolver.insert("call".equals(f[0]) ? CallLog.Calls.CONTENT_URI : Uri.parse("content://sms"), values);
            }
        }
    }
}
