// Stand-in for the RxBus library (com.hwangjr.rxbus): own code written from the app's callers.
package com.hwangjr.rxbus;

import android.os.Handler;
import android.os.Looper;

import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.hwangjr.rxbus.thread.EventThread;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * An event bus by tag. {@link #register(Object)} finds the object's {@link Subscribe} methods (in
 * its class and its own superclasses, an overridden method once); {@link #post(String, Object)}
 * calls every registered method that listens on the tag and whose parameter accepts the event;
 * {@link #unregister(Object)} removes the object again. The app reaches one shared instance
 * through its util.RxBus.get().
 */
public class Bus {

    private static ExecutorService ioPool;

    private final Map<Object, List<Subscriber>> subscribersByTarget =
            new IdentityHashMap<Object, List<Subscriber>>();
    private Handler mainHandler;

    public Bus() {
    }

    /**
     * Registers every {@link Subscribe} method of the object. Registering an object that is
     * already registered changes nothing.
     */
    public void register(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to register must not be null.");
        }
        List<Subscriber> found = findSubscribers(object);
        synchronized (this) {
            if (!subscribersByTarget.containsKey(object)) {
                subscribersByTarget.put(object, found);
            }
        }
    }

    /**
     * Removes every subscriber of the object; events not yet delivered to it are dropped.
     * Unregistering an object that is not registered changes nothing.
     */
    public void unregister(Object object) {
        if (object == null) {
            throw new NullPointerException("Object to unregister must not be null.");
        }
        List<Subscriber> removed;
        synchronized (this) {
            removed = subscribersByTarget.remove(object);
        }
        if (removed != null) {
            for (Subscriber subscriber : removed) {
                subscriber.active = false;
            }
        }
    }

    /** Posts the event on the default tag. */
    public void post(Object event) {
        post(Tag.DEFAULT, event);
    }

    /**
     * Posts the event to every subscriber of the tag whose parameter type accepts it.
     */
    public void post(String tag, Object event) {
        if (tag == null) {
            throw new NullPointerException("Tag must not be null.");
        }
        if (event == null) {
            throw new NullPointerException("Event to post must not be null.");
        }
        List<Subscriber> targets = new ArrayList<Subscriber>();
        synchronized (this) {
            for (List<Subscriber> subscribers : subscribersByTarget.values()) {
                for (Subscriber subscriber : subscribers) {
                    if (subscriber.tag.equals(tag) && subscriber.parameterType.isInstance(event)) {
                        targets.add(subscriber);
                    }
                }
            }
        }
        for (Subscriber subscriber : targets) {
            dispatch(subscriber, event);
        }
    }

    private void dispatch(final Subscriber subscriber, final Object event) {
        Runnable call = new Runnable() {
            @Override
            public void run() {
                if (subscriber.active) {
                    subscriber.invoke(event);
                }
            }
        };
        switch (subscriber.thread) {
            case MAIN_THREAD:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    call.run();
                } else {
                    mainHandler().post(call);
                }
                break;
            case NEW_THREAD:
                new Thread(call, "rxbus-event").start();
                break;
            case IO:
                ioPool().execute(call);
                break;
            case IMMEDIATE:
            default:
                call.run();
                break;
        }
    }

    private synchronized Handler mainHandler() {
        if (mainHandler == null) {
            mainHandler = new Handler(Looper.getMainLooper());
        }
        return mainHandler;
    }

    private static synchronized ExecutorService ioPool() {
        if (ioPool == null) {
            ioPool = Executors.newCachedThreadPool();
        }
        return ioPool;
    }

    private static List<Subscriber> findSubscribers(Object target) {
        List<Subscriber> result = new ArrayList<Subscriber>();
        Set<String> seen = new HashSet<String>();
        for (Class<?> type = target.getClass(); type != null && !isPlatformClass(type);
                type = type.getSuperclass()) {
            for (Method method : type.getDeclaredMethods()) {
                Subscribe subscribe = method.getAnnotation(Subscribe.class);
                if (subscribe == null || method.isBridge() || method.isSynthetic()) {
                    continue;
                }
                Class<?>[] parameters = method.getParameterTypes();
                if (parameters.length != 1) {
                    throw new IllegalArgumentException("Method " + method
                            + " has @Subscribe but takes " + parameters.length
                            + " arguments; a subscriber takes exactly one.");
                }
                // An override in a subclass was met first; its superclass twin is the same
                // subscription.
                if (!seen.add(method.getName() + parameters[0].getName())) {
                    continue;
                }
                method.setAccessible(true);
                Tag[] tags = subscribe.tags();
                if (tags.length == 0) {
                    result.add(new Subscriber(target, method, Tag.DEFAULT, subscribe.thread(),
                            box(parameters[0])));
                }
                for (Tag tag : tags) {
                    result.add(new Subscriber(target, method, tag.value(), subscribe.thread(),
                            box(parameters[0])));
                }
            }
        }
        return result;
    }

    private static boolean isPlatformClass(Class<?> type) {
        String name = type.getName();
        return name.startsWith("android.") || name.startsWith("java.")
                || name.startsWith("javax.") || name.startsWith("dalvik.")
                || name.startsWith("kotlin.");
    }

    private static Class<?> box(Class<?> type) {
        if (!type.isPrimitive()) {
            return type;
        }
        if (type == int.class) {
            return Integer.class;
        } else if (type == long.class) {
            return Long.class;
        } else if (type == boolean.class) {
            return Boolean.class;
        } else if (type == double.class) {
            return Double.class;
        } else if (type == float.class) {
            return Float.class;
        } else if (type == short.class) {
            return Short.class;
        } else if (type == byte.class) {
            return Byte.class;
        }
        return Character.class;
    }

    private static final class Subscriber {
        final Object target;
        final Method method;
        final String tag;
        final EventThread thread;
        final Class<?> parameterType;
        volatile boolean active = true;

        Subscriber(Object target, Method method, String tag, EventThread thread,
                Class<?> parameterType) {
            this.target = target;
            this.method = method;
            this.tag = tag;
            this.thread = thread;
            this.parameterType = parameterType;
        }

        void invoke(Object event) {
            try {
                method.invoke(target, event);
            } catch (IllegalAccessException e) {
                throw new IllegalStateException("Cannot call subscriber " + method, e);
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                if (cause instanceof RuntimeException) {
                    throw (RuntimeException) cause;
                }
                if (cause instanceof Error) {
                    throw (Error) cause;
                }
                throw new RuntimeException("Subscriber " + method + " failed", cause);
            }
        }
    }
}
