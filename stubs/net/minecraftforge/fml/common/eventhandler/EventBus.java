// 替身：Forge 的事件总线，把事件交给已注册对象里参数类型相符的 @SubscribeEvent 方法
package net.minecraftforge.fml.common.eventhandler;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class EventBus {
    private final List<Object> targets = new ArrayList<>();

    public void register(Object target) { targets.add(target); }

    /**
     * Calls handlers in reflection order with no priorities or cancel checks, both of which
     * Forge's bus applies.
     */
    public void post(Event event) {
        for (Object target : targets) {
            for (Method m : target.getClass().getMethods()) {
                if (!m.isAnnotationPresent(SubscribeEvent.class) || !m.getParameterTypes()[0].isInstance(event)) continue;
                try {
                    m.invoke(target, event);
                } catch (IllegalAccessException | InvocationTargetException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
