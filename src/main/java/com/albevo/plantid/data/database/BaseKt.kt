package com.albevo.plantid.data.database
