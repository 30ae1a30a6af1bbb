/*
 * Lazily creates one process-wide thread pool and runs submitted Runnables on it.
 */
package api;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

// 后台异步线程池
public class BackgroundExecutor {
    public static volatile ExecutorService executor;
    // 单例模式获取线程池实例
    public static Executor getExecutor() {
        // Double-checked locking; the volatile field makes the finished pool visible to other
        // threads.
        if (null == executor) {
            synchronized (BackgroundExecutor.class) {
                if (null == executor) {
                    // With an unbounded queue, tasks beyond the 80 core threads wait in the queue
                    // instead of starting extra threads.
                    executor = new ThreadPoolExecutor(80, 300, 0, TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>());
                }
            }
        }
        return executor;
    }
    // 往线程池，放入后台异步执行的Runnable
    public static void execute(Runnable runnable) {
        getExecutor().execute(runnable);
    }
}
