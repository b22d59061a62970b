/*
 * Checks that running BuildScript through BuildScriptRunner yields the expected buildscript
 * repositories, classpath dependency and plugin requests, including after the script classes'
 * cached call sites are dropped. Two shared assertion helpers hold the expected values, so the
 * tests differ only in how the script is run.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;
import java.lang.ref.SoftReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.plugin.management.internal.PluginRequestInternal;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class BuildScriptRunnerTest {

    /**
     * JUnit supplies a fresh, empty directory for each test, and nothing is written into it, so
     * every declaration checked here comes from BuildScript itself.
     */
    @TempDir
    File folder;

    @Test
    public void buildscriptDeclaresRepositoriesAndClasspath() throws Exception {
        assertBuildscript(BuildScriptRunner.run(folder));
    }

    @Test
    public void pluginsBlockRequestsAndroidPluginsNotApplied() throws Exception {
        assertPlugins(BuildScriptRunner.run(folder));
    }

    @Test
    public void callSitesAreRebuiltAfterTheirSoftReferenceIsCleared() throws Exception {
        // The first run fills the static call site caches of the script and its closure classes,
        // and separate subdirectories give each run its own project.
        BuildScriptRunner.run(new File(folder, "first"));
        for (Class<?> type : new Class<?>[] {BuildScript.class, BuildScriptClosure.class,
                RepositoriesClosure.class, DependenciesClosure.class, PluginsClosure.class}) {
            // Clearing each static callSiteArray SoftReference mimics the garbage collector
            // reclaiming it, so the second run must rebuild its call sites and still produce the
            // same declarations.
            Field field = type.getDeclaredField("callSiteArray");
            field.setAccessible(true);
            ((SoftReference<?>) field.get(null)).clear();
        }
        BuildScript script = BuildScriptRunner.run(new File(folder, "second"));
        assertBuildscript(script);
        assertPlugins(script);
    }

    private static void assertBuildscript(BuildScript script) {
        ScriptHandler buildscript = script.getScriptTarget().getBuildscript();
        List<String> names = new ArrayList<>();
        for (ArtifactRepository repository : buildscript.getRepositories()) {
            names.add(repository.getName());
        }
        // Repositories are compared as an ordered list, so Google must come before MavenRepo.
        assertEquals(List.of("Google", "MavenRepo"), names);
        List<String> classpath = new ArrayList<>();
        for (Dependency dependency : buildscript.getConfigurations().getByName("classpath").getDependencies()) {
            classpath.add(dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
        assertEquals(List.of("com.google.gms:google-services:4.3.15"), classpath);
    }

    private static void assertPlugins(BuildScript script) {
        List<String> ids = new ArrayList<>();
        List<Integer> lines = new ArrayList<>();
        for (PluginRequestInternal request : script.getPluginRequests()) {
            ids.add(request.getId().getId());
            lines.add(request.getLineNumber());
            // Every request must carry version 7.4.2 and an apply flag of false, so the plugins
            // are requested without being applied to this project.
            assertEquals("7.4.2", request.getVersion());
            assertFalse(request.isApply());
        }
        assertEquals(List.of("com.android.application", "com.android.library"), ids);
        // 18 and 19 are the source lines the script recorded for the two requests, in the same
        // order as the ids.
        assertEquals(List.of(18, 19), lines);
    }
}
