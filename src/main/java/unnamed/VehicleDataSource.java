package unnamed;

/**
 * The data source the add-vehicle screen hands to its form state (VehicleDetailsForm). The form
 * keeps it but reads nothing from it, so it has no members.
 */
public class VehicleDataSource {
}
