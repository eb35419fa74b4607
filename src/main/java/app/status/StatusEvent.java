package app.status;

/**
 * The status a request snapshot was made from. No part of the engine makes one yet: every
 * snapshot is built with none.
 */
public class StatusEvent {
}
