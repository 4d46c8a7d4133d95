package com.belretec.messenger.support;

// Ordinal lookup table used by switch statements over LoadDirection
public abstract class PositionSwitchMaps {

   public static final int[] $SwitchMap$com$dixa$messenger$ofs$LoadDirection;

   static {
      // There is no guard here, unlike the other maps. A missing PREPEND or APPEND fails class
      // initialisation.
      int[] directions = new int[LoadDirection.values().length];
      directions[LoadDirection.PREPEND.ordinal()] = 1;
      directions[LoadDirection.APPEND.ordinal()] = 2;
      $SwitchMap$com$dixa$messenger$ofs$LoadDirection = directions;
   }
}
