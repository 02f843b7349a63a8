/*
 * Rebuilds each component of a Firebase registrar so that creating a named component runs inside a
 * tracing section labelled with that name. Components whose name is null are added unchanged, and
 * the returned list keeps the registrar's order.
 */
package app.trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;

import java.util.ArrayList;
import java.util.List;

public class TracedComponentRegistrar implements ComponentRegistrarProcessor {
    /**
     * The finally block ends the section even when the factory throws, so begin and end calls stay
     * paired.
     */
    private static Object traceComponent(String str, Component component, ComponentContainer container) {
        try {
            Tracing.beginSection(str);
            return component.getFactory().create(container);
        } finally {
            Tracing.endSection();
        }
    }

    @Override
    public List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        ArrayList arrayList = new ArrayList();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            if (name != null) {
                // Named components get a factory that traces their creation
                Component original = component;
                component = component.withFactory(container -> traceComponent(name, original, container));
            }
            arrayList.add(component);
        }
        return arrayList;
    }
}
