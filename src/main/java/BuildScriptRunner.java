/*
 * Runs BuildScript against a real Gradle project the way Gradle runs a build file, then prints
 * what the script declared. run builds the project, gives the script its source and services, and
 * executes it. main takes a directory from the command line and reports the buildscript
 * repositories, the classpath dependencies and the plugins block requests.
 */
import java.io.File;

import org.gradle.api.Project;
import org.gradle.api.artifacts.Dependency;
import org.gradle.api.artifacts.repositories.ArtifactRepository;
import org.gradle.api.artifacts.repositories.MavenArtifactRepository;
import org.gradle.api.initialization.dsl.ScriptHandler;
import org.gradle.api.internal.project.ProjectInternal;
import org.gradle.groovy.scripts.TextResourceScriptSource;
import org.gradle.internal.resource.UriTextResource;
import org.gradle.plugin.management.internal.PluginRequestInternal;
import org.gradle.testfixtures.ProjectBuilder;

/** Does Gradle's part in running the compiled build script: on a real project, then prints what it declared. */
public class BuildScriptRunner {

    /** Builds a Gradle project for dir and runs BuildScript against it, as Gradle runs a build file. */
    public static BuildScript run(File dir) {
        // ProjectBuilder creates a project rooted at dir, and its build file path is used below to
        // name the script source.
        Project project = ProjectBuilder.builder().withProjectDir(dir).build();
        BuildScript script = new BuildScript();
        script.setScriptSource(new TextResourceScriptSource(new UriTextResource("build file", project.getBuildFile(), null)));
        // init gives the script its target project and service registry before run executes the
        // script body.
        script.init(project, ((ProjectInternal) project).getServices());
        script.run();
        return script;
    }

    public static void main(String[] args) {
        // args[0] is required, and getAbsoluteFile resolves a relative path against the current
        // working directory before the project is built.
        BuildScript script = run(new File(args[0]).getAbsoluteFile());
        ScriptHandler buildscript = script.getScriptTarget().getBuildscript();
        for (ArtifactRepository repository : buildscript.getRepositories()) {
            // Each repository is cast to MavenArtifactRepository to print its URL, so a repository
            // of any other kind throws ClassCastException.
            System.out.println("repository " + repository.getName() + " " + ((MavenArtifactRepository) repository).getUrl());
        }
        for (Dependency dependency : buildscript.getConfigurations().getByName(ScriptHandler.CLASSPATH_CONFIGURATION).getDependencies()) {
            System.out.println("classpath " + dependency.getGroup() + ":" + dependency.getName() + ":" + dependency.getVersion());
        }
        // Plugin requests are read from the script rather than the project, and each printed line
        // shows its id, version, apply flag and source line.
        for (PluginRequestInternal request : script.getPluginRequests()) {
            System.out.println("plugin " + request.getId() + " version " + request.getVersion() + " apply " + request.isApply() + " line " + request.getLineNumber());
        }
    }
}
