/*
 * Carries a destination id plus an optional NavOptions and argument Bundle for one navigation
 * call. The shorter constructors chain into the three-argument one and pass null for what they
 * omit, so getDestination and getArguments may return null. The id is fixed after construction,
 * while the options and arguments can be replaced through the setters.
 */
package unnamed;

import android.os.Bundle;

public final class NavigationRequest {

	private final int destinationId;
	private androidx.navigation.NavOptions destination;
	private Bundle arguments;

	public NavigationRequest(int destinationId) {
		this(destinationId, null);
	}

	public Bundle getArguments() {
		return arguments;
	}

	public int getDestinationId() {
		return destinationId;
	}

	public androidx.navigation.NavOptions getDestination() {
		return destination;
	}

	public void setArguments(Bundle arguments) {
		this.arguments = arguments;
	}

	public void setDestination(androidx.navigation.NavOptions destination) {
		this.destination = destination;
	}

	public NavigationRequest(int destinationId, androidx.navigation.NavOptions destination) {
		this(destinationId, destination, null);
	}

	public NavigationRequest(int destinationId, androidx.navigation.NavOptions destination, Bundle arguments) {
		this.destinationId = destinationId;
		this.destination = destination;
		this.arguments = arguments;
	}
}
