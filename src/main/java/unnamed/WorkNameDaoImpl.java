/*
 * Room data access for the WorkName table, which maps a name to a work_spec_id. insert binds a
 * StringPair into an INSERT OR IGNORE statement inside a transaction; getNamesForWorkSpecId runs a
 * parameterised select and copies column 0 of each row into a list.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomDatabase;

import java.util.ArrayList;
import java.util.List;

public final class WorkNameDaoImpl implements WorkNameDao {

    private final InsertionAdapter<StringPair> mInsertionAdapter;
    private final RoomDatabase mDatabase;

    public WorkNameDaoImpl(RoomDatabase database) {
        this.mDatabase = database;
        this.mInsertionAdapter = new InsertionAdapter<StringPair>(database)
        {
            @Override
            public String createQuery() {
                // OR IGNORE drops a row that breaks a table constraint without raising an error.
                return "INSERT OR IGNORE INTO `WorkName` (`name`,`work_spec_id`) VALUES (?,?)";
            }

            @Override
            public void bind(SqliteStatement statement, StringPair pair) {
                // first fills name and second fills work_spec_id; a null field binds SQL NULL.
                if (pair.first == null) statement.bindNull(1);
                else statement.bindString(1, pair.first);
                if (pair.second == null) statement.bindNull(2);
                else statement.bindString(2, pair.second);
            }
        };
    }

    @Override
    public void insert(StringPair pair) {

        this.mDatabase.b();
        this.mDatabase.c();
        try {

            this.mInsertionAdapter.insert(pair);
            this.mDatabase.t();
        } finally {
            // Called in finally, so it runs whether the insert succeeds or throws; t() is reached
            // only when the insert did not throw.
            this.mDatabase.g();
        }
    }

    @Override
    public List<String> getNamesForWorkSpecId(String id) {

        final RoomQuery query = RoomQuery.acquire("SELECT name FROM workname WHERE work_spec_id=?", 1);

        // A null id binds NULL, and work_spec_id=NULL is never true in SQL, so that call returns
        // an empty list.
        if (id == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, id);
        }

        this.mDatabase.b();
        Cursor query2 = DbUtil.query(this.mDatabase,query, false, null);
        try {
            List<String> list = new ArrayList<>(query2.getCount());
            while (query2.moveToNext()) {
                list.add(query2.getString(0));
            }
            return list;
        } finally {
            query2.close();
            query.release();
        }
    }
}
