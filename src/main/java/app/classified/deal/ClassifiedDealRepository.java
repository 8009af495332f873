/*
 * Runs classified deal database work off the main thread through AsyncTask and reports results to
 * callbacks. The constructor gets the app database and, only the first time, stores its deal DAO
 * in the static dealStore that every task uses. Each DealTask runs the one SQL branch chosen by
 * its DealTaskType in doInBackground, writes the outcome to the static lastResult and caches, and
 * copies them into its own fields. onPostExecute then hands those copies to the callback, cast by
 * task type.
 */
package app.classified.deal;

import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.database.AppDatabaseHolder;
import com.belrirex.app.android.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;


public class ClassifiedDealRepository {

    /**
     * Set by the first constructor that sees it null and used by every task; tasks cast it to
     * ClassifiedDealDao, so any other store type would throw ClassCastException there.
     */
    public static ClassifiedDealStore dealStore;
    public static long lastResult; // result of the last task, handed to its callback
    /**
     * Replaced by each GET_ALL_DEAL task and kept between tasks; every task copies it into
     * resultDeals, but only the GET_ALL_DEAL callback receives it.
     */
    public static List<ClassifiedDealModel> cachedDeals;
    /**
     * Works like cachedDeals but holds the deal id list, which is handed only to the
     * GET_ALL_DEAL_ID callback.
     */
    public static List<Integer> cachedDealIds;

    public ClassifiedDealRepository(Context context) {
        AppDatabase db;
        // Only the getDatabase call is inside the lock on AppDatabaseHolder.class; the dealStore
        // check below runs outside it.
        synchronized (AppDatabaseHolder.class) {
            db = AppDatabaseHolder.Companion.getDatabase(context);
        }
        if (dealStore == null) dealStore = db.dealDao();
    }


    public static class DealTask<T> extends AsyncTask<Void, Void, Void> { // note: 1st void for doInBackground parameter, 2nd void for onProgressUpdate parameter and 3rd void for result
        public DealTaskType taskType;
        public ClassifiedDealModel deal;
        public int dealId;
        /**
         * Must implement the interface that matches taskType, for example InsertCallback for
         * INSERT_DEAL, or the cast in onPostExecute throws; a null callback means the results are
         * dropped.
         */
        public T callback;
        /**
         * Per-task copy of lastResult, taken at the end of doInBackground so the callback sees
         * this task's value.
         */
        private long result;
        private List<ClassifiedDealModel> resultDeals;
        private List<Integer> resultDealIds;

        /**
         * deal is read only by INSERT_DEAL, and dealId only by DELETE_DEAL and IS_DEAL_EXIST; the
         * other types ignore them.
         */
        public DealTask(T callback, DealTaskType taskType, ClassifiedDealModel deal, int dealId) {
            this.taskType = taskType;
            this.deal = deal;
            this.dealId = dealId;
            this.callback = callback;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            result = 0; // the default result is 0, means not success
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            if (callback != null) {
                if (taskType == DealTaskType.INSERT_DEAL)
                    ((InsertCallback) callback).onResult(result);
                else if (taskType == DealTaskType.DELETE_DEAL)
                    ((DeleteCallback) callback).onResult(result);
                else if (taskType == DealTaskType.GET_ALL_DEAL)
                    ((DealsCallback) callback).onResult(result, resultDeals);
                else if (taskType == DealTaskType.IS_DEAL_EXIST)
                    ((ExistCallback) callback).onResult(result);
                else if (taskType == DealTaskType.GET_ALL_DEAL_ID) {
                    ((DealIdsCallback) callback).onResult(resultDealIds);
                }
            }
        }

        @Override
        public Void doInBackground(Void... voids) {
            // Reset for each task so the read branches report 0 unless they find rows.
            lastResult = 0;
            if (taskType == DealTaskType.INSERT_DEAL) {
                // For an insert, the adapter runs in a transaction, and lastResult gets the
                // returned row id only if the insert does not throw.
                ClassifiedDealDao dao = (ClassifiedDealDao) dealStore;
                dao.database.assertNotMainThread();
                dao.database.beginTransaction();
                long insertedId;
                try {
                    insertedId = dao.insertAdapter.insertAndReturnId(deal);
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                }
                lastResult = insertedId;
            } else if (taskType == DealTaskType.DELETE_DEAL) {
                ClassifiedDealDao dao = (ClassifiedDealDao) dealStore;
                dao.database.assertNotMainThread();
                // Acquired before the transaction and released in finally after it ends, so the
                // shared statement returns to the DAO even when the delete throws.
                SupportSQLiteStatement statement = dao.deleteStatement.acquire();
                statement.bindLong(1, dealId);
                dao.database.beginTransaction();
                int deletedRows;
                try {
                    deletedRows = statement.executeUpdateDelete();
                    dao.database.setTransactionSuccessful();
                } finally {
                    dao.database.endTransaction();
                    dao.deleteStatement.release(statement);
                }
                // Holds the number of rows deleted, for example 0 when no deal has this id.
                lastResult = deletedRows;
            } else if (taskType == DealTaskType.GET_ALL_DEAL) {
                // Replaced with an empty list first, so if the query throws, cachedDeals stays
                // empty.
                if (cachedDeals == null) cachedDeals = new ArrayList<>();
                else cachedDeals = new ArrayList<>();

                ClassifiedDealDao dao = (ClassifiedDealDao) dealStore;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM classified_deal", 0);
                dao.database.assertNotMainThread();
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                ArrayList<ClassifiedDealModel> deals;
                try {
                    // Column lookups by name throw before any reading if the result lacks one of
                    // these columns.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int dealIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deal_id");
                    int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deal_title");
                    int imageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deal_image");
                    int priceIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deal_price");
                    int sizeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deal_size");
                    int quantityIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deal_quantity");
                    int merchantIndex = CursorUtil.getColumnIndexOrThrow(cursor, "deal_merchant");
                    int badgeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "classified_fav_deal_badge");
                    deals = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        ClassifiedDealModel model = new ClassifiedDealModel(cursor.getInt(dealIdIndex), cursor.getString(titleIndex),
                                cursor.getString(imageIndex), cursor.getInt(priceIndex), cursor.getString(sizeIndex),
                                cursor.getInt(quantityIndex), cursor.getInt(merchantIndex), cursor.getInt(badgeIndex));
                        // The constructor has no id parameter, so the row id is set afterwards.
                        model.classifiedId = cursor.getInt(idIndex);
                        deals.add(model);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                cachedDeals = deals;
                // A value of 1 marks at least one row; an empty table keeps 0, and the callback
                // still gets an empty list.
                if (!cachedDeals.isEmpty())
                    lastResult = 1;// any number but not 0 means success
            } else if (taskType == DealTaskType.IS_DEAL_EXIST) {
                ClassifiedDealDao dao = (ClassifiedDealDao) dealStore;
                // The result is the stored deal_id of the first match, or 0; for example, dealId
                // 15 gives 15 when present and 0 when absent.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT deal_id FROM classified_deal WHERE deal_id = ?", 1);
                query.bindLong(1, dealId);
                dao.database.assertNotMainThread();
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                int existingDealId;
                try {
                    existingDealId = cursor.moveToFirst() ? cursor.getInt(0) : 0;
                } finally {
                    cursor.close();
                    query.release();
                }
                lastResult = existingDealId;
            } else if (taskType == DealTaskType.GET_ALL_DEAL_ID) {
                if (cachedDealIds == null) cachedDealIds = new ArrayList<>();
                else cachedDealIds = new ArrayList<>();

                ClassifiedDealDao dao = (ClassifiedDealDao) dealStore;
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT deal_id FROM classified_deal", 0);
                dao.database.assertNotMainThread();
                Cursor cursor = DBUtil.query(dao.database, query, false, null);
                ArrayList<Integer> dealIds;
                try {
                    dealIds = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // NULL deal_id values become null entries rather than being skipped.
                        dealIds.add(cursor.isNull(0) ? null : Integer.valueOf(cursor.getInt(0)));
                    }
                } finally {
                    cursor.close();
                    query.release();
                }

                cachedDealIds = dealIds;
                // As for GET_ALL_DEAL, 1 means the list is not empty.
                if (!cachedDealIds.isEmpty())
                    lastResult = 1;
            }

            // Copied on the background thread before doInBackground returns; onPostExecute reads
            // these task fields instead of the statics, which a later task may already have
            // replaced.
            result = lastResult;
            resultDeals = cachedDeals;
            resultDealIds = cachedDealIds;
            return null;
        }
    }

    // AsyncTask work

    public interface InsertCallback {
        /**
         * Receives the row id returned by the insert adapter.
         */
        void onResult(long id);
    }

    /**
     * Starts an INSERT_DEAL task, for which the dealId of 0 is unused; AsyncTask expects execute
     * to be called on the main thread.
     */
    public void InsertDeal(InsertCallback callback, ClassifiedDealModel deal) {
        new DealTask<>(callback, DealTaskType.INSERT_DEAL, deal, 0).execute();
    }

    public void deleteDeal(int dealId, DeleteCallback callback) {
        // Starts a DELETE_DEAL task that removes every row with this deal_id; no model is needed.
        new DealTask<>(callback, DealTaskType.DELETE_DEAL, null, dealId).execute();
    }

    public interface DeleteCallback {
        void onResult(long id);// number of deleted rows
    }

    public interface ExistCallback {
        void onResult(long dealId); // the deal id if it exists, 0 otherwise
    }

    public interface DealsCallback {
        /**
         * lastResult is 1 when deals is non-empty and 0 otherwise.
         */
        void onResult(long lastResult, List<ClassifiedDealModel> deals);
    }

    public interface DealIdsCallback {
        /**
         * The list can hold null for NULL deal_id values.
         */
        void onResult(List<Integer> dealIds);
    }
}
