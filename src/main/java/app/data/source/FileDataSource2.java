package app.data.source;

import android.content.Context;

import java.io.File;

import kotlin.coroutines.Continuation;

import app.model.ExpertType;

/**
 * Suspend-style file operations. The trailing Continuation carries each result.
 */
public interface FileDataSource2 extends NetworkConnectivity {
    Object copyFileToStorage(String path, String fileName, File file, Continuation continuation);

    Object deleteFile(String path, Continuation continuation);

    Object exportFile(String path, ExpertType expertType, int index, File file, Continuation continuation);

    Object getFileSize(int index, Continuation continuation);

    abstract class Defaults {
        /**
         * Java bridge to the shared network availability default.
         */
        public static Object callDefault(FileDataSource2 fileDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(fileDataSource, context, continuation);
        }
    }
}
