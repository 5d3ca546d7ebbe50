/*
 * Registers an analysis factory when this content provider is created; each factory call builds a
 * ForumProvider from the FNContext singleton, ignoring the fnCtx argument.
 */
package com.fensatec.libForum;

import android.util.Log;

import com.fensatec.BaseInitializeContentProvider;
import com.fensatec.FNContext;

public class InitializeContentProvider extends BaseInitializeContentProvider {
    private static String TAG = InitializeContentProvider.class.getSimpleName();
    @Override
    public boolean onCreate() {
        Log.d(TAG, "Forum onCreate");
        FNContext.getInstance().getAnalysis().addAnalysisFactory(fnCtx -> new ForumProvider(FNContext.getInstance()));
        return super.onCreate();
    }
}
