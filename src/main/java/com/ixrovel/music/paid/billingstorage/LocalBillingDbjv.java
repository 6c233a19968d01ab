/*
 * Room database declaration for the billing tables. It is reached through a lazily built,
 * process-wide instance, and exposes the three DAOs as abstract accessors that Room implements.
 */
package com.ixrovel.music.paid.billingstorage;

import android.content.Context;

import androidx.room.Database;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.kotlin.trivialdrive.billingrepo.localdb.PurchaseDao;

/**
 * Registers four entity tables at schema version 1, without exporting the schema. The type
 * converter is applied to fields of these entities.
 */
@Database(entities = {AugmentedSkuDetails.class, GoldStatus.class, CachedPurchase.class, OneTimeInappPurchase.class}, version = 1, exportSchema = false)
@TypeConverters({PurchaseTypeConverter.class})
public abstract class LocalBillingDbjv extends RoomDatabase
{
    //have all the DAO required to access db here

    /**
     * Single instance implementation method.
     *
     * @param context provide active context while building the instance for first time
     * @return Instance reference
     */
    public static LocalBillingDbjv getInstance(Context context){
        // The instance is built on the first call only. Later calls ignore context and return the
        // cached database.
        if (instance == null)
        {
            instance = buildDatabase(context);
        }
        return instance;
    }

    public static LocalBillingDbjv buildDatabase(Context context)
    {
        // The database file name; every build with this name opens the same file.
        return Room.databaseBuilder(context,
                LocalBillingDbjv.class, "rocks_Player_db").build();
    }

    public abstract EntitlementsDao getEntitlementsDao();

    @Override
    public void clearAllTables()
    {
    }

    @Override
    public InvalidationTracker createInvalidationTracker()
    {
        return null;
    }

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration)
    {
        return null;
    }

    public abstract PurchaseDao getPurchaseDao();

    public abstract AugmentedSkuDetailsDao getAugmentedSkuDetailsDao();


    // Cached database returned by getInstance. It stays null until the first call.
    public static LocalBillingDbjv instance;

}
