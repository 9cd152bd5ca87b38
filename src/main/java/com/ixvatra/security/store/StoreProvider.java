/*
 * Hands out process-wide single instances of the app's stores and databases, each built lazily on
 * first request from the given Context and kept in a static field afterwards. The databases and
 * managers use double-checked locking with one lock object per field, while the store
 * implementations are created without a lock. Several stores have a normal and a secure variant,
 * chosen by a boolean and held in separate fields. Loading the class first registers the contact,
 * block and log table definitions.
 */
package com.ixvatra.security.store;

import android.content.Context;
import android.os.Build;

import com.daltevex.mosecurity.data.FileStore;
import com.daltevex.mosecurity.data.StatDatabase;
import com.daltevex.mosecurity.data.StorageManager;
import com.daltevex.mosecurity.location.TableRegistry;
import com.ixvatra.security.database.ContactDatabase;

public final class StoreProvider
{

    /**
     * Only the Context passed on the call that creates the instance is used; the contexts of later
     * calls are ignored.
     */
    public static StorageManager getStorage(Context context)
    {
        // The outer check skips locking once the instance exists. The inner check, under
        // storageLock, makes a thread that waited for the lock reuse the instance the first thread
        // built.
        if(storage == null)
            synchronized(storageLock)
            {
                if(storage == null)
                    storage = new StorageManager(context);
            }
        return storage;
    }

    static ContactDatabase getSecureStorage(Context context)
    {
        if(secureDatabase == null)
            synchronized(secureLock)
            {
                if(secureDatabase == null)
                    secureDatabase = new ContactDatabase(context, true);
            }
        return secureDatabase;
    }

    static ContactDatabase getCacheStore(Context context)
    {
        if(cacheDatabase == null)
            synchronized(cacheLock)
            {
                if(cacheDatabase == null)
                    cacheDatabase = new ContactDatabase(context, false);
            }
        return cacheDatabase;
    }

    public static StatDatabase getDatabaseHelper(Context context)
    {
        if(statDatabase == null)
            synchronized(databaseLock)
            {
                if(statDatabase == null)
                    statDatabase = new StatDatabase(context);
            }
        return statDatabase;
    }

    public static FileStore getFileStore(Context context)
    {
        if(fileStore == null)
            synchronized(fileLock)
            {
                if(fileStore == null)
                    fileStore = new FileStore(context);
            }
        return fileStore;
    }

    private static ContactStore getDefaultContactStore(Context context)
    {
        // Shares the contactStore field with the non-secure branch of getContactStore, so both
        // return the same instance.
        if(contactStore == null)
            contactStore = new ContactStoreImpl(context);
        return contactStore;
    }

    public static ContactStore getContactStore(Context context, boolean flag)
    {
        // Secure and normal instances live in separate fields, so each flag value gets its own
        // cached store.
        if(flag)
        {
            if(contactStoreSecure == null)
                contactStoreSecure = new ContactStoreImpl(context, true);
            return contactStoreSecure;
        }
        if(contactStore == null)
            contactStore = new ContactStoreImpl(context);
        return contactStore;
    }

    public static BlockStore getBlockStore(Context context)
    {
        if(blockStore == null)
            blockStore = new BlockStoreImpl(context);
        return blockStore;
    }

    public static BlockStore getBlockStoreFor(Context context, boolean flag)
    {
        if(flag)
        {
            if(blockStoreSecure == null)
                blockStoreSecure = new BlockStoreImpl(context, true);
            return blockStoreSecure;
        } else
        {
            // The non-secure case delegates to getBlockStore and shares its instance.
            return getBlockStore(context);
        }
    }

    public static LogStore getLogStoreFor(Context context, boolean flag)
    {
        if(flag)
        {
            if(callStoreSecure == null)
                callStoreSecure = new LogStoreImpl(context, true);
            return callStoreSecure;
        } else
        {
            // Delegates to getLogStore, so both methods return the same non-secure instance.
            return getLogStore(context);
        }
    }

    public static MessageStore getMessageStore(Context context)
    {
        if(messageStore == null)
            messageStore = new MessageStoreImpl(context);
        return messageStore;
    }

    public static LogStore getLogStore(Context context)
    {
        if(callStore == null)
            callStore = new LogStoreImpl(context);
        return callStore;
    }

    // ECLAIR and above gets the newer record store implementation
    public static RecordStore getRecordStore(Context context)
    {
        // The version check happens once; the field is typed as RecordStore so that either
        // implementation fits.
        if(recordStore == null)
            recordStore = sdkVersion >= Build.VERSION_CODES.ECLAIR ? new RecordStoreModern(context) : new RecordStoreLegacy(context);
        return recordStore;
    }

    public static UserStore getUserStore(Context context)
    {
        if(userStore == null)
            userStore = new UserStoreImpl(context);
        return userStore;
    }

    /**
     * Build.VERSION.SDK holds the API level as a string and is parsed once at class load; "5"
     * gives 5, which equals ECLAIR.
     */
    private static final int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
    private static StorageManager storage;
    private static ContactDatabase cacheDatabase;
    private static ContactDatabase secureDatabase;
    private static StatDatabase statDatabase;
    private static FileStore fileStore;
    /**
     * There is one lock per lazily built database or manager, so creating one never waits on
     * another.
     */
    private static Object storageLock = new Object();
    private static Object cacheLock = new Object();
    private static Object secureLock = new Object();
    private static Object databaseLock = new Object();
    private static Object fileLock = new Object();
    private static ContactStoreImpl contactStore = null;
    private static BlockStoreImpl blockStore = null;
    private static LogStoreImpl callStore = null;
    private static ContactStoreImpl contactStoreSecure = null;
    private static BlockStoreImpl blockStoreSecure = null;
    private static LogStoreImpl callStoreSecure = null;
    private static MessageStoreImpl messageStore = null;
    private static RecordStore recordStore = null;
    private static UserStoreImpl userStore = null;

    // registers the table definitions of the stores
    static 
    {
        // init is called before the three register calls, and all of them run once when the class
        // first loads, before any getter returns.
        TableRegistry.init();
        TableRegistry.register(ContactStoreImpl.table);
        TableRegistry.register(BlockStoreImpl.table);
        TableRegistry.register(LogStoreImpl.table);
    }
}
