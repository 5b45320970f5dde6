// Stand-in for the Melrenia ZH bracelet SDK (com.melrenia.zhbraceletsdk), not the real one.
package com.melrenia.zhbraceletsdk.service.sync;

import java.util.ArrayList;
import java.util.List;

/**
 * Progress of one GPS sport sync: the record ids the bracelet listed, how many of them have been
 * fetched and how many deleted.
 */
public final class SportSyncState {
    public static final List<Long> sportIds = new ArrayList<>();
    public static int progress;
    public static int deleteProgress;

    private SportSyncState() {
    }
}
