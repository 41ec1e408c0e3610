package com.albevo.plantid.ui.screens.home.myPlants
