/*
 * Runs one of five actions on its target, chosen by the type passed to the constructor. Type 0
 * finishes preparing a MediaPlayer2 once every sample queue has a format, types 1 to 3 make a
 * single call on their target, and any other type drains a pending queue.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzasw;

public final class TaskRunnable implements Runnable {
    public final int type;
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MediaPlayer2 MediaPlayer2 = (MediaPlayer2) this.target;
                // Preparation runs only on a player that is not released, not yet prepared, has a
                // seek map and has finished building its tracks. Otherwise the task does nothing
                // and can be run again later.
                if (!MediaPlayer2.released && !MediaPlayer2.prepared && MediaPlayer2.seekMap != null && MediaPlayer2.tracksBuilt) {
                    int size = MediaPlayer2.sampleQueues.size();
                    int index = 0;
                    while (index < size) {
                        Session session = ((SessionEntry) MediaPlayer2.sampleQueues.valueAt(index)).queue;
                        zzasw format;
                        // The format is read under the queue's lock, and a queue that still needs
                        // a format counts as having none.
                        synchronized (session) {
                            format = session.formatRequired ? null : session.format;
                        }
                        // Not every queue has a format yet, so preparation waits.
                        if (format == null) {
                            return;
                        }
                        index++;
                    }
                    LoadCondition loadCondition = MediaPlayer2.loadCondition;
                    // The load condition is closed under its own lock before the track arrays are
                    // built.
                    synchronized (loadCondition) {
                        loadCondition.isOpen = false;
                    }
                    MediaRequestItem[] RequestData = new MediaRequestItem[size];
                    MediaPlayer2.trackIsAudioVideo = new boolean[size];
                    MediaPlayer2.trackEnabledStates = new boolean[size];
                    MediaPlayer2.durationUs = MediaPlayer2.seekMap.getDurationUs();
                    for (int i = 0; i < size; i++) {
                        Session session = ((SessionEntry) MediaPlayer2.sampleQueues.valueAt(i)).queue;
                        zzasw format;
                        synchronized (session) {
                            if (session.formatRequired) {
                                format = null;
                            } else {
                                format = session.format;
                            }
                        }
                        RequestData[i] = new MediaRequestItem(new zzasw[]{format});
                        String mediaType = format.h;
                        // A track counts as audio or video when getTopLevelType of its type
                        // returns either "video" or "audio".
                        boolean isAudioVideo = "video".equals(UrlUtils.getTopLevelType(mediaType)) || "audio".equals(UrlUtils.getTopLevelType(mediaType));
                        MediaPlayer2.trackIsAudioVideo[i] = isAudioVideo;
                        // The OR makes the flag true as soon as any single track is audio or
                        // video.
                        MediaPlayer2.haveAudioVideoTracks |= isAudioVideo;
                    }
                    MediaPlayer2.tracks = new MediaRequestSet(RequestData);
                    MediaPlayer2.prepared = true;
                    MediaPlayer2.seekMap.isSeekable();
                    // The listener gets the timeline first and the callback gets onPrepared
                    // second, after prepared has been set to true.
                    MediaPlayer2.listener.onTimelineChanged(new SeekEvent(MediaPlayer2.durationUs));
                    MediaPlayer2.callback.onPrepared(MediaPlayer2);
                    return;
                }
                return;
            case 1:
                ((Dispatcher) this.target).dispatch();
                return;
            case 2:
                ((Refresher) this.target).refresh();
                return;
            case 3:
                ((ViewRegistry) this.target).callback.onError(MessageFactory.createError(6, null, null));
                return;
            default:
                QueueHolder queueHolder = (QueueHolder) this.target;
                // The loop checks for emptiness again after each item, so items added while the
                // consumer runs are also handed on before the task returns.
                while (!queueHolder.pending.isEmpty()) {
                    queueHolder.consumer.accept((QueueItem) queueHolder.pending.remove());
                }
                return;
        }
    }
}
