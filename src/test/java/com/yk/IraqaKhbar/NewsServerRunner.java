package com.yk.IraqaKhbar;

import android.support.v7.widget.RecyclerView;

import java.io.IOException;
import java.net.Socket;
import java.util.concurrent.Callable;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Runs the news server stand-in of stubs/news on the port the app's news_url names, and waits for what it loads. */
class NewsServerRunner {
    private static Process server;

    static void start() throws Exception {
        if (listening()) {
            return;
        }
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/news/NewsServer.java")
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; i < 300 && !listening(); i++) {
            Thread.sleep(100);
        }
    }

    static void stop() throws InterruptedException {
        server.destroy();
        server.waitFor();
    }

    private static boolean listening() {
        try (Socket socket = new Socket("127.0.0.1", 8080)) {
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    /** Lets the main looper and the loads behind it run until done holds. */
    static void idleUntil(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            shadowOf(getMainLooper()).idleFor(100, MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.call());
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
