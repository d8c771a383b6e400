package it.valsavik.ambrogiolibrary.database;

/**
 * The garage database (AmbrogioDbHelper) and who is told when its schema was upgraded.
 */
public interface OnAmbrogioDb {

    interface Client {
        void onAmbrogioDbUpdated();
    }

    interface Database {
        /**
         * Opens the database, which runs any pending upgrade.
         */
        void forceUpgrade();
    }
}
