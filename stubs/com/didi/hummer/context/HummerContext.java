/*
 * Stand-in for the Hummer JS engine's context (outside code). The engine is not rebuilt: the
 * context keeps the registered invokers by name and, in order, each script it was asked to
 * evaluate with its source name.
 */
package com.didi.hummer.context;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class HummerContext {

    private final Map<String, Invoker> invokers = new LinkedHashMap<>();
    private final List<Map.Entry<String, String>> scripts = new ArrayList<>();

    public void registerInvoker(Invoker invoker) {
        invokers.put(invoker.getName(), invoker);
    }

    public void evaluateJavaScript(String script, String sourceName) {
        scripts.add(new AbstractMap.SimpleImmutableEntry<>(sourceName, script));
    }

    /** The registered invokers by the JS class name they serve. */
    public Map<String, Invoker> getInvokers() {
        return invokers;
    }

    /** Each evaluated script as (source name, script), in the order evaluated. */
    public List<Map.Entry<String, String>> getEvaluatedScripts() {
        return scripts;
    }
}
