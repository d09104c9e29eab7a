/*
 * Gson-mapped pair of branch and ATM lists, read from the JSON keys "Branch" and "ATMs". The
 * constructors let either list default to an empty one; the no-argument constructor passes mask 3,
 * so both start empty. equals and hashCode are based on the contents of both lists, so two
 * instances holding equal lists compare equal and hash alike.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public final class BranchLocations {
   @Expose
   @SerializedName("Branch")
   public final ArrayList<BranchItem> branches;
   @Expose
   @SerializedName("ATMs")
   public final ArrayList<AtmItem> atms;

   public BranchLocations() {
      this((ArrayList)null, (ArrayList)null, 3, (DefaultConstructorMarker)null);
   }

   /**
    * Both lists must be non-null or construction throws. They are stored as given, so later
    * changes to the caller's lists show up here.
    */
   public BranchLocations(ArrayList<BranchItem> branches, ArrayList<AtmItem> atms) {
      Intrinsics.checkParameterIsNotNull(branches, "branches");
      Intrinsics.checkParameterIsNotNull(atms, "atms");
      this.branches = branches;
      this.atms = atms;
   }

   // Set bits in the mask replace the matching argument with an empty list
   public BranchLocations(ArrayList branches, ArrayList atms, int mask, DefaultConstructorMarker marker) {
      // Bit 1 stands for branches and bit 2 for atms. So mask 1 keeps the given atms with empty
      // branches, and mask 3 replaces both.
      this((mask & 1) != 0 ? new ArrayList() : branches, (mask & 2) != 0 ? new ArrayList() : atms);
   }

   public final ArrayList<AtmItem> getAtms() {
      return this.atms;
   }

   public final ArrayList<BranchItem> getBranches() {
      return this.branches;
   }

   @Override
   public boolean equals(Object other) {
      // Equal when it is the same reference, or another BranchLocations whose branches and atms
      // lists are equal element by element; areEqual also treats two nulls as equal.
      if(this != other) {
         boolean same;
         if(other instanceof BranchLocations) {
            BranchLocations locations = (BranchLocations)other;
            if(Intrinsics.areEqual(this.branches, locations.branches) && Intrinsics.areEqual(this.atms, locations.atms)) {
               same = true;
            } else {
               same = false;
            }
         } else {
            same = false;
         }

         if(!same) {
            return false;
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // A null list hashes as 0, and the result is 31 times the branches hash plus the atms hash,
      // consistent with equals.
      ArrayList list = this.branches;
      int branchesHash;
      if(list != null) {
         branchesHash = list.hashCode();
      } else {
         branchesHash = 0;
      }

      list = this.atms;
      int atmsHash;
      if(list != null) {
         atmsHash = list.hashCode();
      } else {
         atmsHash = 0;
      }

      return branchesHash * 31 + atmsHash;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("WRLocations(branches=");
      builder.append(this.branches);
      builder.append(", atms=");
      builder.append(this.atms);
      builder.append(")");
      return builder.toString();
   }
}
