/*
 * Checks that each module registrar puts one invoker into a fresh HummerContext for every distinct
 * class its bridge script invokes, and evaluates that script once under a fixed source name. It
 * also pins when a KeyValuePair counts as complete. Each registrar gets its own context, so the
 * invoker set compared belongs to that registrar alone.
 */
package com.didi.hummer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.hummer.config.KeyValuePair;
import com.didi.hummer.context.HummerContext;
import com.didi.hummer.fortytwodphske.BridgeModuleRegistrar;
import com.didi.hummer.fortytwodphske.NavigationModuleRegistrar;
import com.didi.hummer.register.HummerxRegister;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.AbstractMap.SimpleImmutableEntry;
import java.util.Collections;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class HummerRegistrationTest {

    /** Every class a script invokes is registered, and the script was evaluated once under its name. */
    private static void assertRegistered(HummerContext context, String script, String sourceName, int classes) {
        // TreeSet drops repeats and sorts, so a class invoked several times counts once and the
        // comparison with the invoker keys ignores order; e.g. invoke('A') twice plus invoke('B')
        // gives [A, B], so classes must be 2.
        TreeSet<String> invoked = new TreeSet<>();
        Matcher m = Pattern.compile("invoke\\('([^']+)'").matcher(script);
        while (m.find()) {
            invoked.add(m.group(1));
        }
        assertEquals(classes, invoked.size());
        assertEquals(invoked, new TreeSet<>(context.getInvokers().keySet()));
        // Exactly one evaluated entry, pairing the source name with the full script, so a second
        // evaluation or another name fails.
        assertEquals(Collections.singletonList(new SimpleImmutableEntry<>(sourceName, script)),
                context.getEvaluatedScripts());
    }

    @Test
    public void registrarsRegisterEveryInvokedClassAndEvaluateTheirScript() {
        HummerContext hummerx = new HummerContext();
        HummerxRegister.registerModules(hummerx);
        assertRegistered(hummerx, HummerxRegister.bridgeScript, "hummerx.js", 14);

        HummerContext bridge = new HummerContext();
        BridgeModuleRegistrar.register(bridge);
        assertRegistered(bridge, BridgeModuleRegistrar.bridgeModuleScript, "lib_dynamic.js", 1);

        HummerContext navigation = new HummerContext();
        NavigationModuleRegistrar.register(navigation);
        assertRegistered(navigation, NavigationModuleRegistrar.navigationModuleScript, "HummerModule.js", 1);
    }

    @Test
    public void keyValuePairIsIncompleteUntilBothPartsAreSet() {
        KeyValuePair pair = new KeyValuePair();
        assertTrue(pair.isIncomplete());
        pair.set("k", "v");
        assertFalse(pair.isIncomplete());
        assertEquals("k", pair.getKey());
        assertEquals("v", pair.getValue());
        // set replaces both parts; an empty key or a null value makes the pair incomplete again
        // even after it was complete.
        pair.set("", "v");
        assertTrue(pair.isIncomplete());
        pair.set("k", null);
        assertTrue(pair.isIncomplete());
    }
}
