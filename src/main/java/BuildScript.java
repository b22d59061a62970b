/*
 * Runs a Gradle project script that calls "buildscript" with one closure and then "plugins" with
 * another, dispatching both through Groovy call sites picked by index. The names are written into
 * a fixed-size array, wrapped in a CallSiteArray, handed to Gradle's Instrumented hook, and cached
 * in a static soft reference. The constructor fetches that array to warm the cache.
 * $getStaticMetaClass caches ClassInfo statically only for BuildScript itself.
 */
import groovy.lang.MetaClass;

import java.lang.ref.SoftReference;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.gradle.api.internal.project.ProjectScript;
import org.gradle.internal.UncheckedException;
import org.gradle.internal.classpath.Instrumented;
import org.gradle.internal.scripts.ScriptOrigin;

public class BuildScript extends ProjectScript implements ScriptOrigin {

    private static final String originalClassName = "_BuildScript_";
    private static final String contentHash = "e3cbc475df0629af9dd2f2a55ee6736a";

    public String getOriginalClassName() {
        return originalClassName;
    }

    public String getContentHash() {
        return contentHash;
    }

                    public BuildScript() {
                        super();

                        getCallSiteArray();
                    }

    public Object run() {
        CallSite[] callSites = getCallSiteArray();
        try {
        callSites[0].callCurrent(this, new BuildScriptClosure(this, this));
        // The result of the plugins call becomes the script's return value, while the buildscript
        // result is discarded.
        return callSites[1].callCurrent(this, 17, new PluginsClosure(this, this));
        } catch (Throwable t) {
            // Any Throwable, checked ones included, is rethrown unchecked, so run needs no throws
            // clause.
            throw UncheckedException.throwAsUncheckedException(t);
        }
    }

    private static ClassInfo staticClassInfo;

    public static transient boolean __$stMC;

    protected MetaClass $getStaticMetaClass() {
        // Subclasses skip the static cache because staticClassInfo holds BuildScript's ClassInfo
        // only.
        if (getClass() != BuildScript.class) return ScriptBytecodeAdapter.initMetaClass(this);
        ClassInfo localClassInfo = staticClassInfo;
        // Two threads may both compute ClassInfo here; the local copy still gives each call a
        // non-null value.
        if (localClassInfo == null) staticClassInfo = localClassInfo = ClassInfo.getClassInfo(getClass());
        return localClassInfo.getMetaClass();
    }

    private static void fillCallSiteNames(String[] names)
    {

        names[0] = "buildscript";
        // Each index here must match the callSites index used in run, and the count must match the
        // array size in createCallSiteArray.
        names[1] = "plugins";
    }

    private static CallSiteArray createCallSiteArray()
    {
        String[] names = new String[2];
        fillCallSiteNames(names);
        return new CallSiteArray(BuildScript.class, names);
    }

    static private SoftReference callSiteArray;

    // Call sites are cached softly and rebuilt once the reference has been cleared.
    private static CallSite[] getCallSiteArray()
    {
        CallSiteArray array;
        // get() is read once into array, so a clear after the check cannot turn the returned value
        // null.
        if (callSiteArray == null || (array = (CallSiteArray) callSiteArray.get()) == null) {
            array = instrumentedCallSiteArray();
            callSiteArray = new SoftReference(array);
        }
        return array.array;
    }

    private static CallSiteArray instrumentedCallSiteArray() {
        CallSiteArray callSiteArray = BuildScript.createCallSiteArray();
        // The hook runs before caching, so every cached array has passed through it.
        Instrumented.groovyCallSites(callSiteArray);
        return callSiteArray;
    }


}
