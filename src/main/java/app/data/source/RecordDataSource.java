package app.data.source;

import android.content.Context;

import dto.Achievement;
import dto.CheckPoint;

import kotlin.coroutines.Continuation;

import app.model.AchieveScreen;
import app.model.HomeScreen;

/**
 * Suspend-style record operations, including paging and ranged loads, plus the inherited network
 * check.
 */
public interface RecordDataSource extends NetworkConnectivity {
    Object backupRecords(Continuation continuation);

    Object clearRecords(Continuation continuation);

    Object countRecords(Continuation continuation);

    Object deleteRecord(long id, Continuation continuation);

    Object exportRecords(Continuation continuation);

    Object loadLatestRecord(Continuation continuation);

    Object loadRecordPage(long id, int count, Continuation continuation);

    Object loadRecordsInRange(long start, long end, AchieveScreen achieveScreen, Continuation continuation);

    Object loadSegment(long id, Continuation continuation);

    Object loadWorkouts(Continuation continuation);

    Object markRecordRead(long id, Continuation continuation);

    Object saveAchievement(Achievement achievement, Continuation continuation);

    Object saveSegment(long id, HomeScreen homeScreen, Continuation continuation);

    Object saveWorkout(CheckPoint checkPoint, Continuation continuation);

    Object syncRecords(Continuation continuation);

    abstract class Defaults {
        /**
         * Forwards to the common isNetworkAvailable default with this source as the receiver, so
         * Java implementers share one connectivity check.
         */
        public static Object callDefault(RecordDataSource recordDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(recordDataSource, context, continuation);
        }
    }
}
