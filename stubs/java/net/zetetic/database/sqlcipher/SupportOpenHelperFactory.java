// Stand-in for SQLCipher for Android's Room open-helper factory
// (net.zetetic.database.sqlcipher.SupportOpenHelperFactory, artifact net.zetetic:sqlcipher-android),
// whose JNI library is built for Android only and can't be loaded on this host. Written from this
// app's caller only (com.belmelin.main.shared.di.RoomModule): SupportOpenHelperFactory(passphrase,
// null, false), passed to Room's openHelperFactory. It opens the database with the framework's SQLite
// through androidx.sqlite's FrameworkSQLiteOpenHelperFactory.
// NO ENCRYPTION: the passphrase is ignored, so the database file is plain SQLite, and a
// file that real SQLCipher encrypted can't be opened by it.
// RoomModule also calls System.loadLibrary("sqlcipher") itself; on this host that finds Debian's
// libsqlcipher.so (package libsqlcipher-dev), which is loaded and left unused.
package net.zetetic.database.sqlcipher;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

public class SupportOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    private final boolean enableWriteAheadLogging;

    /**
     * @param hook SQLCipher's per-connection hook (SQLiteDatabaseHook); the caller passes null, and
     *             the framework's SQLite has no such hook, so any other value is refused.
     */
    public SupportOpenHelperFactory(byte[] password, Object hook, boolean enableWriteAheadLogging) {
        if (hook != null) {
            throw new IllegalArgumentException("database hooks are not supported by this stand-in");
        }
        this.enableWriteAheadLogging = enableWriteAheadLogging;
    }

    @NonNull
    @Override
    public SupportSQLiteOpenHelper create(@NonNull SupportSQLiteOpenHelper.Configuration configuration) {
        SupportSQLiteOpenHelper helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
        if (enableWriteAheadLogging) {
            helper.setWriteAheadLoggingEnabled(true);
        }
        return helper;
    }
}
