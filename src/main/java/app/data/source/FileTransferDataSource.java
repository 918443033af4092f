package app.data.source;

import android.content.Context;

import dto.AnswerReview;

import java.io.File;

import kotlin.coroutines.Continuation;

/**
 * Suspend-style transfer operations. Each result arrives through the trailing Continuation.
 */
public interface FileTransferDataSource extends NetworkConnectivity {
    Object cancelTransfers(Continuation continuation);

    Object downloadFile(long id, Continuation continuation);

    Object retryTransfer(long id, Continuation continuation);

    Object saveLabel(long id, AnswerReview answerReview, Continuation continuation);

    Object uploadChunk(String path, int index, File file, Continuation continuation);

    Object uploadFile(String path, long id, Continuation continuation);

    abstract class Defaults {
        /**
         * Java bridge to the shared isNetworkAvailable default for this source.
         */
        public static Object callDefault(FileTransferDataSource fileTransferDataSource, Context context, Continuation continuation) {
            return NetworkConnectivity.Default.isNetworkAvailable(fileTransferDataSource, context, continuation);
        }
    }
}
