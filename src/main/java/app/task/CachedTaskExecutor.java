package app.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import executor.ServiceExecutor;

/**
 * 캐시된 스레드 풀 생성 executor, 무한정 생성 가능
 */

public class CachedTaskExecutor extends ServiceExecutor {
    public static CachedTaskExecutor shared = new CachedTaskExecutor(Executors.newCachedThreadPool());
    public CachedTaskExecutor(ExecutorService executor) {
        super(executor);
    }
}
