// Stand-in for AndroidEventBus (org.simple.eventbus): post(event, tag) calls, on the main thread,
// every registered object's @Subscriber method with that tag whose parameter takes the event.
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBus {

    private static final EventBus DEFAULT = new EventBus();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static EventBus getDefault() {
        return DEFAULT;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event, final String tag) {
        // Always delivers on the main thread, whereas the real bus runs each subscriber by its
        // ThreadMode, such as ASYNC on a worker thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    post(event, tag);
                }
            });
            return;
        }
        for (Object subscriber : subscribers) {
            for (Class<?> type = subscriber.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
                for (Method method : type.getDeclaredMethods()) {
                    Subscriber annotation = method.getAnnotation(Subscriber.class);
                    if (annotation != null && annotation.tag().equals(tag) && method.getParameterTypes().length == 1
                            && (event == null || method.getParameterTypes()[0].isInstance(event))) {
                        invoke(method, subscriber, event);
                    }
                }
            }
        }
    }

    private void invoke(Method method, Object subscriber, Object event) {
        try {
            method.setAccessible(true);
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
