package app.feature.launch;

/** The second component of the launcher: decides how a launch is handled (app.main.launch.handler.LaunchHandler). */
public interface LaunchHandler {
}
