/*
 * Keeps one shared TaskFactory in a public static field that starts null and is assigned from
 * outside this class.
 */
package app.concurrent;

import app.core.TaskFactory;

public abstract class TaskHolder
{
    public static TaskFactory factory;
}
